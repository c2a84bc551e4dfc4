package common;

/** One redeem card: its image, title and subtitle. */
public final class RewardCard {
    public final int image;
    public final String title;
    public final String subtitle;

    public RewardCard(int image, String title, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
