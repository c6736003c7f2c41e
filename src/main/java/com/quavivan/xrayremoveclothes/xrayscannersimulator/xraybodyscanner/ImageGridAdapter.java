package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** Custom ArrayAdapter that displays images from local paths in a grid layout. */
public class ImageGridAdapter extends ArrayAdapter<GalleryItem> {
	
	/** Application context. */
	private Context appContext;
	
	/** Image loader instance. */
	private ImageLoader imageLoader;
	
	/** Display options for lazy loading. */
	private DisplayImageOptions displayOptions;
	
	/** The context. */
	Context context;
	
	/** The resource ID for the item layout. */
	private int resourceId;
	
	/** The list of gallery items. */
	private ArrayList<GalleryItem> items;


	/**
	 * Instantiates a new image grid adapter.
	 *
	 * @param context  the context
	 * @param textViewResourceId  the text view resource id
	 * @param objects  the objects
	 */
	public ImageGridAdapter(Context context, int textViewResourceId, ArrayList<GalleryItem> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.resourceId = textViewResourceId;
        this.appContext = context;
        // items holds the caller's list reference, so the caller's later changes show here after
        // notifyDataSetChanged.
        this.items = objects;
        imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loader_1).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }
	
	public void releaseResources(){
    	imageLoader.clearMemoryCache();
    	imageLoader.clearDiskCache();
    	imageLoader.stop();
	}


    /**
     * Sets the items.
     *
     * @param items  the new items
     */
    public void setItems(ArrayList<GalleryItem> items){
        this.items = items;
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // Counts this adapter's own items field, which setItems replaces; the list handed to super
        // is not consulted here.
        return items.size();
    }


    @SuppressLint("ViewHolder")
	@Override
    public View getView(int pos, View v, ViewGroup parent)
    {
        // Each call inflates a fresh row instead of reusing v, which is why the ViewHolder lint
        // check is suppressed.
        v = LayoutInflater.from(context).inflate(R.layout.row_grid, parent, false);
        ImageView img = (ImageView) v.findViewById(R.id.gridimage_item);
        TextView txt = (TextView) v.findViewById(R.id.gridtext_item);
        // Thumbnails are square, screenWidth / 2.5 truncated to int: with the default 1080 px
        // width that is 432 px per side.
        img.getLayoutParams().width = (int) (ScannerApplication.screenWidth/2.5);
        img.getLayoutParams().height = (int) (ScannerApplication.screenWidth/2.5);
        GalleryItem item  = items.get(pos);
        txt.setText(item.getTitle());
        
        imageLoader.displayImage("file://"+item.getPath(),img,displayOptions);
        return v;
    }
 
}
