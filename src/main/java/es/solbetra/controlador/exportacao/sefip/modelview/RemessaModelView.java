package es.solbetra.controlador.exportacao.sefip.modelview;

import es.solbetra.model.exportacao.sefip.CompetenciaSefip;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

public class RemessaModelView {
	private Registro12ModelView registro12;
	private CompetenciaSefip competencia;
	private Registro10ModelView registro10;
	private Registro00ModelView registro00;
	private Integer idRemessaSefip;

	public void setIdRemessaSefip(Integer idRemessaSefip) {
		this.idRemessaSefip = idRemessaSefip;
	}

	public Registro12ModelView getRegistro12() {
		return registro12;
	}

	public CompetenciaSefip getCompetencia() {
		return competencia;
	}

	public Registro10ModelView getRegistro10() {
		return registro10;
	}

	public boolean ehDecimoTerceiro() {
		throw new UnsupportedOperationException("GAP");
	}

	public Registro00ModelView getRegistro00() {
		return registro00;
	}

	public RemessaModelView(SrhRemessaSefipModel srhRemessaSefipModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCompetencia(CompetenciaSefip competencia) {
		this.competencia = competencia;
	}

	public RemessaModelView() {
	}

	public Integer getIdRemessaSefip() {
		return idRemessaSefip;
	}
}
