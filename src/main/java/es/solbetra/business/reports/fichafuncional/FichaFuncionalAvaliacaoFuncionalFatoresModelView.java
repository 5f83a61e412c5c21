/*
 * One factor of a performance evaluation: an order number, its description and the grade or
 * concept as text, each read back as set.
 */
package es.solbetra.business.reports.fichafuncional;

public class FichaFuncionalAvaliacaoFuncionalFatoresModelView {
	private Integer ordem;
	private String descricaoFator;
	private String notaConceito;

	public Integer getOrdem() {
		return ordem;
	}

	public void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

	public String getDescricaoFator() {
		return descricaoFator;
	}

	public void setDescricaoFator(String descricaoFator) {
		this.descricaoFator = descricaoFator;
	}

	public String getNotaConceito() {
		return notaConceito;
	}

	public void setNotaConceito(String notaConceito) {
		this.notaConceito = notaConceito;
	}
}
