/*
 * One page of a paged list: the total count, the page number and size, and the items; data is
 * filled from either a data key or a list key in the JSON.
 */
package ai.ave.platform.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//注意加载更多列表数据的对象
public class MorePageDataInfo<T> {

    public long total;  //总共数量
    @SerializedName(value = "data", alternate = "list")
    @JSONField(alternateNames = {"data", "list"})
    public List<T> data;    //数据
    public int pageNO;      //页码
    public int pageSize;    //页码大小
}
