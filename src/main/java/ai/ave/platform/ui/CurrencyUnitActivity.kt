package ai.ave.platform.ui

import ai.ave.platform.databinding.ActivityCurrencyUnitBinding
import ai.ave.platform.databinding.LayoutCurrencyUnitItemBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CurrencyUnitInfo
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Picks the currency prices are shown in. The rates come from the same endpoint WelcomeActivity
 * reads; the choice is stored as "name|rate|symbol" under "currency_unit", the form
 * PriceUtil.initCurrentUnit reads back.
 */
class CurrencyUnitActivity : BaseBindingActivity<ActivityCurrencyUnitBinding>() {

    private val allUnits = mutableListOf<CurrencyUnitInfo.UnitInfo>()
    private val shownUnits = mutableListOf<CurrencyUnitInfo.UnitInfo>()
    private val adapter = UnitAdapter()

    override fun getViewBinding(): ActivityCurrencyUnitBinding {
        return ActivityCurrencyUnitBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rvUnit.adapter = adapter
        binding.rvUnit.setOnItemClickListener { _, _, position, _ ->
            selectUnit(shownUnits[position])
        }
        binding.edtHomeTopSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivHomeTopSearchInputDelete.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                filterUnits()
            }
        })
        binding.ivHomeTopSearchInputDelete.visibility = View.GONE
        binding.ivHomeTopSearchInputDelete.setOnClickListener {
            binding.edtHomeTopSearch.setText("")
        }
        loadUnits()
    }

    private fun loadUnits() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/settings/currencyexchangerate", object : HttpResponseCallback<CurrencyUnitInfo>() {
            override fun onSuccess(currencyUnitInfo: CurrencyUnitInfo?) {
                allUnits.clear()
                currencyUnitInfo?.conversion_rates?.let { rates ->
                    // Units without a name or symbol cannot be shown or stored.
                    allUnits.addAll(rates.filter { !TextUtils.isEmpty(it.code_name) && !TextUtils.isEmpty(it.code_chart) })
                }
                filterUnits()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                filterUnits()
            }
        })
    }

    /**
     * Keeps the units whose name or symbol contains the search text, ignoring case.
     */
    private fun filterUnits() {
        val keyword = binding.edtHomeTopSearch.text.toString().trim()
        shownUnits.clear()
        shownUnits.addAll(allUnits.filter {
            keyword.isEmpty() || it.code_name.contains(keyword, true) || it.code_chart.contains(keyword, true)
        })
        adapter.notifyDataSetChanged()
        binding.viewEmpty.root.visibility = if (shownUnits.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun selectUnit(unitInfo: CurrencyUnitInfo.UnitInfo) {
        val unitString = unitInfo.code_name + "|" + unitInfo.code_rate + "|" + unitInfo.code_chart
        SharedPreferenceUtils.getInstance(activity).saveString("currency_unit", unitString)
        PriceUtil.updateCurrentUnit(unitInfo)
        setResult(RESULT_OK)
        finish()
    }

    inner class UnitAdapter : BaseAdapter() {
        override fun getCount(): Int = shownUnits.size

        override fun getItem(position: Int): Any = shownUnits[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemBinding = if (convertView == null) {
                LayoutCurrencyUnitItemBinding.inflate(layoutInflater, parent, false)
            } else {
                LayoutCurrencyUnitItemBinding.bind(convertView)
            }
            val unitInfo = shownUnits[position]
            itemBinding.tvUnitName.text = unitInfo.code_name
            itemBinding.tvUnitSymbol.text = unitInfo.code_chart
            // The current unit is the one PriceUtil shows prices in.
            itemBinding.ivChecked.visibility = if (unitInfo.code_name.equals(PriceUtil.getCurrencyName(), true)) View.VISIBLE else View.INVISIBLE
            return itemBinding.root
        }
    }
}
