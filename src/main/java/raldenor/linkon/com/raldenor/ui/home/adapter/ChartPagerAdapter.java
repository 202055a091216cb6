/*
 * A view pager of line-chart cards, with one page per bean appended by addChart. instantiateItem
 * calls createPage, which inflates the page, stores its title label and detail button in fields,
 * and then calls bindChart. bindChart reads the title field, so it depends on createPage having
 * set it for the same page just before. bindChart draws one line per series for a combined chart,
 * or a single line otherwise. It sets the x range from first and last timestamps and the y ceiling
 * from the chart name. cardViews mirrors chartList by index, holding each live page's card and
 * null for pages not on screen.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import raldenor.linkon.com.raldenor.ui.home.activity.LineChartDetailActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ChartBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;

public class ChartPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Kept the same length as chartList: addChart appends null, createPage fills the slot, and
     * destroyItem clears it again.
     */
    private List<CardView> cardViews;
    private List<ChartBean.ChartListBean> chartList;

    /**
     * Overwritten on every createPage, so it always refers to the most recently created page.
     */
    private TextView nameText;
    private ImageView cutButton;

    public ChartPagerAdapter(Context context) {

        this.context = context;
        this.chartList = new ArrayList<>();
        this.cardViews = new ArrayList<>();

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    /**
     * The pager sees the new entry only after notifyDataSetChanged, which this method does not
     * call.
     */
    public void addChart(ChartBean.ChartListBean chartBean) {
        cardViews.add(null);
        chartList.add(chartBean);
    }

    private void bindChart(ChartBean.ChartListBean bean, View contentView) {

        nameText.setText(bean.getNormName());

        LineChartView chartView = (LineChartView) contentView.findViewById(R.id.chart);
        List<Line> lines = new ArrayList<>();

        long startDate;
        long endDate;

        // The combined case applies when getFinalChartBean is non-null. The x range comes from the
        // first and last entries of the first series only.
        if (bean.getFinalChartBean() != null) { //综合的
            startDate = DateUtils.stringToMillis(bean.getFinalChartBean().get(0).getNormtList().get(0).getLxpgsj(),
                    "yyyy-MM-dd HH:mm:ss");

            endDate = DateUtils.stringToMillis(bean.getFinalChartBean().get(0).getNormtList()
                            .get(bean.getFinalChartBean().get(0).getNormtList().size() - 1).getLxpgsj(),
                    "yyyy-MM-dd HH:mm:ss");

            // Equal start and end times would give a zero-width range. Each end is pushed out by
            // one month, so a single reading sits in the middle of a two-month window.
            if (startDate == endDate) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(startDate));
                cal.add(Calendar.MONTH, -1);
                startDate = cal.getTime().getTime();

                cal.setTime(new Date(endDate));
                cal.add(Calendar.MONTH, 1);
                endDate = cal.getTime().getTime();
            }

            for (int i = 0; i < bean.getFinalChartBean().size(); i++) {

                List<PointValue> pointValues = new ArrayList<>();

                // Entries that are null, or that lack a time or a value, are skipped. Each point's
                // x is the epoch-millisecond time parsed from its timestamp string.
                for (int j = 0; j < bean.getFinalChartBean().get(i).getNormtList().size(); j++) {
                    if (bean.getFinalChartBean().get(i) != null) {
                        if (bean.getFinalChartBean().get(i).getNormtList() != null) {
                            if (bean.getFinalChartBean().get(i).getNormtList().get(j) != null) {
                                ChartBean.ChartListBean.NormtListBean itemInfo = bean.getFinalChartBean().get(i).getNormtList().get(j);
                                if (itemInfo.getLxpgsj() != null && itemInfo.getPgjg() != null) {
                                    // pgjg must be numeric text here, or Float.valueOf
                                    // throws NumberFormatException. Points missing either time or
                                    // value are skipped.
                                    pointValues.add(new PointValue(DateUtils.stringToMillis(itemInfo.getLxpgsj(),
                                            "yyyy-MM-dd HH:mm:ss"),
                                            Float.valueOf(itemInfo.getPgjg())));
                                }
                            }
                        }
                    }
                }

                Line line = new Line(pointValues);
                line.setColor(context.getResources().getColor(R.color.tendency_chart_line));
                line.setSmooth(true);
                line.setHasLines(true);
                line.setStrokeWidth(1);
                line.setHasPoints(false);
                line.setPointRadius(3);
                // The first series uses gradient pair one, and every later series uses pair two.
                if (i == 0) {
                    line.setGradientColors(context.getResources().getColor(R.color.area_start_one),
                            context.getResources().getColor(R.color.area_end_one));
                } else {
                    line.setGradientColors(context.getResources().getColor(R.color.area_start_two),
                            context.getResources().getColor(R.color.area_end_two));
                }
                line.setFilled(false);

                lines.add(line);
            }

        } else {    //1条线的
            // The single-line case takes its x range from the first and last entries of
            // getNormtList.
            startDate = DateUtils.stringToMillis(bean.getNormtList().get(0).getLxpgsj(), "yyyy-MM-dd HH:mm:ss");

            endDate = DateUtils.stringToMillis(bean.getNormtList().get(bean.getNormtList().size() - 1).getLxpgsj(),
                    "yyyy-MM-dd HH:mm:ss");

            if (startDate == endDate) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(startDate));
                cal.add(Calendar.MONTH, -1);
                startDate = cal.getTime().getTime();

                cal.setTime(new Date(endDate));
                cal.add(Calendar.MONTH, 1);
                endDate = cal.getTime().getTime();
            }

            List<PointValue> pointValues = new ArrayList<>();
            // Null entries and entries missing a time or a value are dropped, the same as in the
            // combined case.
            if (bean.getNormtList() != null) {
                for (int i = 0; i < bean.getNormtList().size(); i++) {
                    if (bean.getNormtList().get(i) != null) {
                        ChartBean.ChartListBean.NormtListBean itemInfo = bean.getNormtList().get(i);
                        if (itemInfo.getLxpgsj() != null && itemInfo.getPgjg() != null) {
                            pointValues.add(new PointValue(DateUtils.stringToMillis(itemInfo.getLxpgsj(), "yyyy-MM-dd HH:mm:ss"),
                                    Float.valueOf(itemInfo.getPgjg())));
                        }
                    }
                }
            }

            Line line = new Line(pointValues);
            line.setColor(context.getResources().getColor(R.color.tendency_chart_line));
            line.setSmooth(true);
            line.setHasLines(true);
            line.setStrokeWidth(1);
            line.setHasPoints(false);
            line.setPointRadius(3);
            line.setGradientColors(context.getResources().getColor(R.color.area_start_one),
                    context.getResources().getColor(R.color.area_end_one));
            line.setFilled(false);

            lines.add(line);

        }

        LineChartData lineChartData = new LineChartData(lines);

        Axis ax = new Axis();
        ax.setAutoGenerated(false);
        lineChartData.setAxisXBottom(ax);

        ax = new Axis();
        ax.setAutoGenerated(false);
        lineChartData.setAxisYLeft(ax);

        ax = new Axis();
        ax.setAutoGenerated(false);
        lineChartData.setAxisXTop(ax);

        // Touch is disabled, so the viewport set below stays as the fixed visible window.
        chartView.setInteractive(false);
        chartView.setLineChartData(lineChartData);

        // x spans startDate to endDate. y runs from 0 to a ceiling chosen by exact name match: 100
        // for the efficacy-assessment chart, 200 for blood pressure, and 22 for any other name. A
        // null name throws NullPointerException.
        final Viewport v = chartView.getMaximumViewport();
        v.left = startDate;
        v.right = endDate;
        if (bean.getNormName().equals("疗效评估")) {
            v.top = 100f;
        } else if (bean.getNormName().equals("血压")) {
            v.top = 200f;
        } else {
            v.top = 22;
        }
        v.bottom = 0;

        // Setting both the maximum and the current viewport to the same bounds shows exactly this
        // window.
        chartView.setMaximumViewport(v);
        chartView.setCurrentViewport(v);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is keyed by its own root view, because createPage returns that view as the
        // page object.
        return view == o;
    }

    @Override
    public int getCount() {
        return chartList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot so that cardViews holds only cards still attached.
        cardViews.set(position, null);
    }

    public View createPage(ViewGroup container, final int position) {

        View pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_vp_chart,
                container, false);
        container.addView(pageView);

        nameText = (TextView) pageView.findViewById(R.id.chart_name);
        cutButton = (ImageView) pageView.findViewById(R.id.iv_cut_button);

        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LineChartDetailActivity.class);
                // position is captured as final, so each page's button opens that page's own bean,
                // passed under the key "bean". A bean that is not Serializable throws
                // ClassCastException here.
                intent.putExtra("bean", (Serializable) chartList.get(position));
                context.startActivity(intent);
            }
        });

        bindChart(chartList.get(position), pageView);

        CardView cardView = (CardView) pageView.findViewById(R.id.cardView);
        // Uses set rather than add, relying on addChart having already reserved this index.
        cardViews.set(position, cardView);

        return pageView;
    }
}
