/*
 * Holds a two-level TreeMap of Onia objects. The constructor creates outer keys 0, 1 and 2, each
 * with an empty inner map, so getting any of those three keys never returns null.
 */
package core.persona.gen_model;

import core.anime.model.Onia;

import java.util.TreeMap;

/**
 * get_onia_TREE hands out the live map, so callers fill and change the inner maps in place.
 */
public class Anime_pak {

    private TreeMap<Integer, TreeMap<Integer, Onia>> _onia_TREE;

    public Anime_pak() {init_paks();}

    private void init_paks() {
        init_onia_TREE();
    }

    public TreeMap<Integer, TreeMap<Integer, Onia>> get_onia_TREE() {return _onia_TREE;}

    private void init_onia_TREE() {
        _onia_TREE = new TreeMap<>();
        _onia_TREE.put(0, new TreeMap<>());
        _onia_TREE.put(1, new TreeMap<>());
        _onia_TREE.put(2, new TreeMap<>());
    }
}
