/*
 * Shows a centered guide dialog for a blood pressure device in one of two modes picked by type:
 * type 1 shows a single fixed image, and any other value shows a paged banner of five drawables.
 * The banner builds its pages through BannerImageHolder, which turns each stored string back into
 * a resource id. Tapping the details row opens one of two activities, again picked by type. It
 * passes type on as the "type" extra and then closes the dialog.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.ui.mine.activity.BloodPressureEquipmentActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ConnectionIngUpdateActivity;

/**
 * 血压计引导页
 */
public class BloodPressureBannerDialog extends Dialog {
	/**
	 * Banner data, kept as strings because the banner's holder is typed on String; it is filled
	 * only when type is not 1.
	 */
	private List<String> imageUrls;
	private Context context;
	private LinearLayout detailsLayout;

	public BloodPressureBannerDialog(final Context context, int type) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.spla_blood_dialog);
		this.context = context;
		this.imageUrls = new ArrayList<>();
		getWindow().setGravity(Gravity.CENTER);
		ConvenientBanner convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
		ImageView img = (ImageView) findViewById(R.id.img);
		detailsLayout = (LinearLayout) findViewById(R.id.lin_to_details);

		if (type == 1) {
			img.setVisibility(View.VISIBLE);
			convenientBanner.setVisibility(View.GONE);

		}else {
			img.setVisibility(View.GONE);
			convenientBanner.setVisibility(View.VISIBLE);
			// drawable resource ids, parsed back to int by BannerImageHolder
			imageUrls.add("2130837720");
			imageUrls.add("2130837951");
			imageUrls.add("2130838039");
			imageUrls.add("2130837728");
			imageUrls.add("2130837722");

			convenientBanner.setCanLoop(true);
			convenientBanner.setPages(new CBViewHolderCreator<BannerImageHolder>() {

				@Override
				public BannerImageHolder createHolder() {
					return new BannerImageHolder();
				}
			}, imageUrls).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
			convenientBanner.notifyDataSetChanged();
			convenientBanner.setCanLoop(false);
			// With a single page no indicator icons are set; with two or more, the normal and
			// focus drawables mark the pages.
			if (imageUrls.size()==1) {

			}else {
				convenientBanner.setPageIndicator(new int[] { R.drawable.indicator_normal, R.drawable.indicator_focus });
			}

		}


		detailsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if (type==1) {
					intent.setClass(context, ConnectionIngUpdateActivity.class);
				}else {
					intent.setClass(context, BloodPressureEquipmentActivity.class);
				}
				// The opened activity receives the same type value that chose it, so it can branch
				// the same way.
				intent.putExtra("type", type);
				context.startActivity(intent);
				dismiss();
			}
		});

	}

	/**
	 * Adapts one banner page; createView must run before UpdateUI on the same holder, because
	 * UpdateUI writes into the ImageView kept in the field.
	 */
	public class BannerImageHolder implements Holder<String> {
		private ImageView imageView;

		@Override
		public View createView(Context context) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, String data) {
			// parseInt throws NumberFormatException on a non-numeric string, so only numeric ids
			// can go into imageUrls.
			imageView.setImageResource(Integer.parseInt(data));
		}
	}

}
