/*
 * Mutable holder of int pixel distances that place bubbles on a straightened sheet. One set is for
 * the answer blocks (block size, first-block offset, and gaps between blocks, rows and circles),
 * and a separate offset and circle-gap set is for the student id grid. Every field starts at 0,
 * and the setters store any value, negatives included, without checks, so a reader sees zeros
 * until each setter has been called.
 */
package com.alsavia.myinstitutor.OMR.object;

/**
 * Pixel layout of the answer and student id grids on a straightened sheet (set by
 * OMRSheet.setOmrSheetBlock from the sheet size).
 */
public class OMRSheetBlock {
    /**
     * Width and height of one answer block, in whole pixels.
     */
    private int blockWidth;
    private int blockHeight;
    /**
     * Offset of the first answer block on each axis, kept apart from the id grid's own offset
     * below.
     */
    private int xFirstBlockOffset;
    private int yFirstBlockOffset;
    /**
     * Gaps between neighbouring answer blocks, across and down; yDistanceBetweenRows is a separate
     * gap between rows of circles, so changing one does not move the other.
     */
    private int xDistanceBetweenBlock;
    private int yDistanceBetweenBlock;
    private int yDistanceBetweenRows;
    /**
     * Spacing between neighbouring circles inside an answer block.
     */
    private int xDistanceBetweenCircles;
    private int yDistanceBetweenCircles;
    /**
     * The student id grid has its own offset and circle spacing, distinct from the answer-block
     * fields, so both sets have to be filled.
     */
    private int xIdFirstBlockOffset;
    private int yIdFirstBlockOffset;
    private int xDistanceBetweenIdCircles;
    private int yDistanceBetweenIdCircles;

    public int getBlockWidth() {
        return blockWidth;
    }

    public void setBlockWidth(int blockWidth) {
        this.blockWidth = blockWidth;
    }

    public int getBlockHeight() {
        return blockHeight;
    }

    public void setBlockHeight(int blockHeight) {
        this.blockHeight = blockHeight;
    }

    public int getxFirstBlockOffset() {
        return xFirstBlockOffset;
    }

    public void setxFirstBlockOffset(int xFirstBlockOffset) {
        this.xFirstBlockOffset = xFirstBlockOffset;
    }

    public int getyFirstBlockOffset() {
        return yFirstBlockOffset;
    }

    public void setyFirstBlockOffset(int yFirstBlockOffset) {
        this.yFirstBlockOffset = yFirstBlockOffset;
    }

    public int getxDistanceBetweenBlock() {
        return xDistanceBetweenBlock;
    }

    public void setxDistanceBetweenBlock(int xDistanceBetweenBlock) {
        this.xDistanceBetweenBlock = xDistanceBetweenBlock;
    }

    public int getyDistanceBetweenBlock() {
        return yDistanceBetweenBlock;
    }

    public void setyDistanceBetweenBlock(int yDistanceBetweenBlock) {
        this.yDistanceBetweenBlock = yDistanceBetweenBlock;
    }

    public int getyDistanceBetweenRows() {
        return yDistanceBetweenRows;
    }

    public void setyDistanceBetweenRows(int yDistanceBetweenRows) {
        this.yDistanceBetweenRows = yDistanceBetweenRows;
    }

    public int getxDistanceBetweenCircles() {
        return xDistanceBetweenCircles;
    }

    public void setxDistanceBetweenCircles(int xDistanceBetweenCircles) {
        this.xDistanceBetweenCircles = xDistanceBetweenCircles;
    }

    public int getyDistanceBetweenCircles() {
        return yDistanceBetweenCircles;
    }

    public void setyDistanceBetweenCircles(int yDistanceBetweenCircles) {
        this.yDistanceBetweenCircles = yDistanceBetweenCircles;
    }

    public int getxIdFirstBlockOffset() {
        return xIdFirstBlockOffset;
    }

    public void setxIdFirstBlockOffset(int xIdFirstBlockOffset) {
        this.xIdFirstBlockOffset = xIdFirstBlockOffset;
    }

    public int getyIdFirstBlockOffset() {
        return yIdFirstBlockOffset;
    }

    public void setyIdFirstBlockOffset(int yIdFirstBlockOffset) {
        this.yIdFirstBlockOffset = yIdFirstBlockOffset;
    }

    public int getxDistanceBetweenIdCircles() {
        return xDistanceBetweenIdCircles;
    }

    public void setxDistanceBetweenIdCircles(int xDistanceBetweenIdCircles) {
        this.xDistanceBetweenIdCircles = xDistanceBetweenIdCircles;
    }

    public int getyDistanceBetweenIdCircles() {
        return yDistanceBetweenIdCircles;
    }

    public void setyDistanceBetweenIdCircles(int yDistanceBetweenIdCircles) {
        this.yDistanceBetweenIdCircles = yDistanceBetweenIdCircles;
    }
}
