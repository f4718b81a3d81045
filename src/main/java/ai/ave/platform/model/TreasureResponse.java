package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * Adds msg, status and a list of CoinTreasureInfo entries on top of the fields inherited from
 * BaseResponse.
 */
public class TreasureResponse extends BaseResponse {
    public String msg;
    public int status;
    public ArrayList<CoinTreasureInfo> data;
}
