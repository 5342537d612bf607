// Stand-in: the image-slider library's SliderViewAdapter (com.smarteist:autoimageslider, not served on Maven
// Central), with only what the code uses: the view-holder base that DrugImagesDetailViewHolder extends.
package com.smarteist.autoimageslider

abstract class SliderViewAdapter {
    open class ViewHolder(val itemView: android.view.View)
}
