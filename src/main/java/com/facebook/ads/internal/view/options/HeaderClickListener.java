/*
 * Header image click handler: each click fetches the card's listener via AdCard.getListener and
 * calls a().
 */
package com.facebook.ads.internal.view.options;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

  final AdCard adCard;

  HeaderClickListener(AdCard adCard) {
    this.adCard = adCard;
  }

  @Override
  public void onClick(View view) {
    AdCard.getListener(adCard).a();
  }

}
