package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

/** Simple data class representing a photo with title and path. */
public class GalleryItem{
    
    /** The title of the photo. */
    private String title;
    
    /** The file path of the photo. */
    private String path;

    /**
     * Instantiates a new gallery item.
     *
     * @param title  the title
     * @param path  the path
     */
    public GalleryItem(String title, String path){
        // Fields are set only here and have no setters, so an item's title and path never change
        // after construction.
        this.title = title;
        this.path = path;
    }
    
    /**
     * Gets the title.
     *
     * @return the title
     */
    public String getTitle(){
        return title;
    }
    
    /**
     * Gets the path.
     *
     * @return the path
     */
    public String getPath(){
        return path;
    }
}
