package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.base.state.StatefulView;

/**
 * Results are ArticleFile values, delivered through setData.
 */
public interface FilePreviewView extends StatefulView<ArticleFile> {
}
