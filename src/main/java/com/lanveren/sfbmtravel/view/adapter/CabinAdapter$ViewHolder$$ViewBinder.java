/*
 * ButterKnife binder that fills a cabin row holder's four text views from the row view and clears
 * them again on unbind.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class CabinAdapter$ViewHolder$$ViewBinder<T extends CabinAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @SuppressWarnings("unchecked")
    @Override
    public void bind(ButterKnife.Finder finder, final T target,
                     Object source) {
        // Each lookup fails with an error naming the field if the id is absent from the inflated
        // layout, so the layout must keep all four ids.
        target.cabinInfo = finder.castView(
                (View) finder.findRequiredView(source, R.id.cabin_info,
                        "field 'cabinInfo'"),
                R.id.cabin_info, "field 'cabinInfo'");
        target.refund = finder.castView(
                (View) finder.findRequiredView(source, R.id.refund, "field 'refund'"),
                R.id.refund, "field 'refund'");
        target.count = finder.castView(
                (View) finder.findRequiredView(source, R.id.count, "field 'count'"),
                R.id.count, "field 'count'");
        target.price = finder.castView(
                (View) finder.findRequiredView(source, R.id.price, "field 'price'"),
                R.id.price, "field 'price'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the holder drop the row's views; the fields must be bound
        // again before any further use.
        target.cabinInfo = null;
        target.refund = null;
        target.count = null;
        target.price = null;
    }
}
