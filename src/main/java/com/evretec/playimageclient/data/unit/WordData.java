/*
 * Pairs a WordEntity with an HCRichPathView in two public fields that start null.
 */
package com.evretec.playimageclient.data.unit;

import app.db.entity.WordEntity;

import com.evretec.playimageclient.view.HCRichPathView;

public class WordData {
    public WordEntity word;
    public HCRichPathView view;
}
