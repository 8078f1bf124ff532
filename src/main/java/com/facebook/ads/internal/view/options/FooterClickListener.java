/*
 * Footer row click handler: each click fetches the card's listener via AdCard.getListener and
 * calls b().
 */
package com.facebook.ads.internal.view.options;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

  final AdCard adCard;

  FooterClickListener(AdCard adCard) {
    this.adCard = adCard;
  }

  @Override
  public void onClick(View view) {
    AdCard.getListener(adCard).b();
  }

}
