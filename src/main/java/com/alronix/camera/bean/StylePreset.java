/*
 * Enum of seventeen style presets, each pairing a hyphenated string with a sequential index from 1
 * to 17, exposed through the Behaviour methods.
 */
package com.alronix.camera.bean;

public enum StylePreset implements Behaviour {
    /**
     * A leading underscore is needed because a Java identifier cannot begin with a digit.
     */
    _3D_MODEL("3d-model", 1),
    ANALOG_FILM("analog-film", 2),
    ANIME("anime", 3),
    CINEMATIC("cinematic", 4),
    COMIC_BOOK("comic-book", 5),
    DIGITAL_ART("digital-art", 6),
    ENHANCE("enhance", 7),
    FANTASY_ART("fantasy-art", 8),
    ISOMETRIC("isometric", 9),
    LINE_ART("line-art", 10),
    LOW_POLY("low-poly", 11),
    MODELING_COMPOUND("modeling-compound", 12),
    NEON_PUNK("neon-punk", 13),
    ORIGAMI("origami", 14),
    PHOTOGRAPHIC("photographic", 15),
    PIXEL_ART("pixel-art", 16),
    TILE_TEXTURE("tile-texture", 17);
    private String name;
    private int index;
    private StylePreset(String name,int index){
        this.name = name;
        this.index = index;
    }
    @Override
    public void print() {
        // Prints the index, a colon, then the string; ANIME prints 3:anime.
        System.out.println(this.index+":"+this.name);
    }

    @Override
    public String getInfo() {
        // Returns the hyphenated string, such as 3d-model, not the enum's own name().
        return this.name;
    }
}
