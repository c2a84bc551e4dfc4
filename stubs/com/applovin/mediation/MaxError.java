// Stand-in for the ad SDK (com.applovin), an ad service that is not rebuilt here: see MaxInterstitialAd.
package com.applovin.mediation;

public interface MaxError {
}
