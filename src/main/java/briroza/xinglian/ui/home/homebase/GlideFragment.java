/*
 * Shows one image, loaded from a stored media code or URL into the layout's icon view through
 * ImageLoaderUtils, with the same default image as placeholder and error image. newInstance writes
 * the code both to the public url field and to the fragment arguments under "url". onCreateView
 * inflates the layout into rootView and then calls initView, which uses the field when it is set
 * and otherwise reads the arguments. The field is empty again whenever the system rebuilds the
 * fragment through its no-argument constructor, so the arguments copy is what survives.
 */
package briroza.xinglian.ui.home.homebase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicFragment;
import briroza.xinglian.utils.ImageLoaderUtils;

public class GlideFragment extends BasicFragment {
    private ImageView imageView;
    /**
     * Null means "not set on this instance"; initView then falls back to the "url" argument.
     */
    public String url;
    private String title = "";

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The media code is stored in the url field and in the arguments, so a recreated
     * fragment can read it back.
     */
    public static GlideFragment newInstance(String mediaCode) {
        Bundle args = new Bundle();
        args.putString("url", mediaCode);

        GlideFragment fragment = new GlideFragment();
        fragment.setUrl(mediaCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be assigned before initView, which looks up the image view inside it.
        rootView = inflater.inflate(R.layout.fragment_glide, container, false);

        initView();
        return rootView;
    }

    @Override
    protected void initView() {
        imageView = (ImageView) rootView.findViewById(R.id.icon);
        // The field wins over the arguments, so a setUrl call after newInstance overrides the
        // stored code.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        ImageLoaderUtils.loadImageWithPlaceholder(getContext(), url, imageView,
                R.mipmap.img_default, R.mipmap.img_default);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {


    }

}
