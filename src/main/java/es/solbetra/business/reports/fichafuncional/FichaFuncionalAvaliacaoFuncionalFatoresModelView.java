package es.solbetra.business.reports.fichafuncional;

public class FichaFuncionalAvaliacaoFuncionalFatoresModelView {
	private String notaConceito;

	public void setNotaConceito(String notaConceito) {
		this.notaConceito = notaConceito;
	}
}
