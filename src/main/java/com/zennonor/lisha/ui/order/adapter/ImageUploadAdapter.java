/*
 * Shows the picked image paths followed by an add tile, and reports taps on either kind of tile to
 * a listener. Paths come in only through addImagePath, which appends a path and redraws every row.
 * getCount and isEndPosition together decide whether the extra add tile exists and where it sits:
 * while fewer than MAX_IMAGE paths are stored, the tile is at index filePaths.size(). The listener
 * is told which kind of tile was tapped and at what position, and the caller handles picking and
 * previewing.
 */
package com.zennonor.lisha.ui.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnSelectImageListener;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadAdapter extends RecyclerView.Adapter<CommViewHolder> {

    private static final String TAG = "ImageUploadAdapter";


    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<String> filePaths;
    private final int VIEW_TYPE = 11;
    private OnSelectImageListener mOnSelectImageListener;
    /**
     * Cap on how many paths still get an add tile after them; at 9 or more stored paths the tile
     * disappears.
     */
    private int MAX_IMAGE = 9;


    public ImageUploadAdapter(Context context) {
        this.mContext = context;
        this.filePaths = new ArrayList<>();
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CommViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_upload_image,parent,false);
        return new CommViewHolder(mContext,itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommViewHolder holder, int position) {
        // The tile at index filePaths.size() is the add tile; e.g. with 3 paths, positions 0 to 2
        // load images and position 3 loads the add icon.
        boolean isEnd = isEndPosition(position);
        if(isEnd){//end item
            GlideUtil.getInstance().loadRoundImage(holder.getView(R.id.ivImage),R.mipmap.ic_publish_add);
        }else{
            String path = filePaths.get(position);
            //加载图片。
            GlideUtil.getInstance().loadRoundImage(holder.getView(R.id.ivImage),path);
        }

        holder.itemView.setOnClickListener(v->{
            if(mOnSelectImageListener!=null)
                mOnSelectImageListener.clickImageItemListener(isEnd?0:1,position);
        });
    }


    /**
     * 判断是不是最后一个
     * @param i
     * @return
     */
    public boolean isEndPosition(int i){
        return filePaths.size()==i;
    }

    @Override
    public int getItemCount() {
        int count = getCount();
        Log.i(TAG, "getItemCount: "+count);
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        if(filePaths==null||filePaths.isEmpty()){
            return VIEW_TYPE;
        }else{
            return super.getItemViewType(position);
        }
    }


    private int getCount(){
        // An empty list still yields one row so the add tile shows; with 4 paths the count is 5,
        // and with 9 it is 9 with no add tile drawn.
        if(filePaths==null||filePaths.isEmpty()){
            return 1;
        }else{
            if(filePaths.size() < MAX_IMAGE){
                return filePaths.size()+1;
            }
            return filePaths.size();
        }
    }

    /**
     * 存储filePath
     * @param filePath
     */
    public void addImagePath(String filePath){
        if(filePaths==null){
            filePaths = new ArrayList<>();
        }
        // Appends without checking MAX_IMAGE and rebinds every row, because the add tile's
        // position moves with each addition.
        filePaths.add(filePath);
        notifyDataSetChanged();
    }

    public List<String> getImagePath(){
        if(filePaths==null){
            filePaths = new ArrayList<>();
        }
        // Returns the adapter's own list, not a copy, so changes made through it show after the
        // next notify.
        return filePaths;
    }

    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        mOnSelectImageListener = onSelectImageListener;
    }
}
