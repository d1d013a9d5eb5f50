package com.gallevio.photogrid.store.ui.adapter;

public interface StoreItemListener<T> {
    
      /**
       * User's button was clicked.
       */
      void onButtonClick(T data);

      /**
       * Called when an item's downloaded button is clicked.
       */
      void onDownloadedClick(T data);

      /**
       * User's banner was clicked.
       */
      void onBannerClick(T data);
      
      /**
       * Data Bind Event.
       */
      void onItemBound(T data);
}
