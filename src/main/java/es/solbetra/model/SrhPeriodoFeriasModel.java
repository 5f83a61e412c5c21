package es.solbetra.model;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import java.util.Date;
import java.util.List;

public class SrhPeriodoFeriasModel {
	private Date dataPagamento;
	private List<SrhCalculoModel> calculos;
	private Integer idPeriodoFerias;
	private boolean periodoJaCalculado;
	private Integer diasPeriodo;
	private Date dtInicio;
	private Date dtFim;
	private SrhFeriasModel ferias;

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public int quantidadeDiasDoPeriodoNaCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculos() {
		return calculos;
	}

	public Integer getIdPeriodoFerias() {
		return idPeriodoFerias;
	}

	public boolean isPeriodoJaCalculado() {
		return periodoJaCalculado;
	}

	public Integer getDiasPeriodo() {
		return diasPeriodo;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public SrhFeriasModel getFerias() {
		return ferias;
	}
}
