/*
 * Plain holder for two nullable string lists: article ids and info types.
 */
package app.article

class ArticleTypeFilter(val articleIds : ArrayList<String>?,val infoTypes : ArrayList<String>
?)
