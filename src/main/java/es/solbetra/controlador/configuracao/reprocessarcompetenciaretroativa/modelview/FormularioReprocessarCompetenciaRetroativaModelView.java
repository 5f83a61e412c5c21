package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview;

import es.brucutu.front.seletor.SeletorGenerico;

public class FormularioReprocessarCompetenciaRetroativaModelView {
	private boolean gravarCalculo;
	private boolean simularCalculo;
	private SeletorGenerico seletorPessoaPublicaEspecifica;
	private Object mesCompetenciaInicio;
	private Integer anoCompetenciaInicio;
	private Object mesCompetenciaFim;
	private Integer anoCompetenciaFim;

	public boolean isGravarCalculo() {
		return gravarCalculo;
	}

	public boolean isSimularCalculo() {
		return simularCalculo;
	}

	public Object obterDescricaoPeriodoCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object obterDsCriteriosSelecao() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setSeletorPessoaPublicaEspecifica(SeletorGenerico seletorPessoaPublicaEspecifica) {
		this.seletorPessoaPublicaEspecifica = seletorPessoaPublicaEspecifica;
	}

	public void setMesCompetenciaInicio(Object mesCompetenciaInicio) {
		this.mesCompetenciaInicio = mesCompetenciaInicio;
	}

	public void setAnoCompetenciaInicio(Integer anoCompetenciaInicio) {
		this.anoCompetenciaInicio = anoCompetenciaInicio;
	}

	public void setMesCompetenciaFim(Object mesCompetenciaFim) {
		this.mesCompetenciaFim = mesCompetenciaFim;
	}

	public void setAnoCompetenciaFim(Integer anoCompetenciaFim) {
		this.anoCompetenciaFim = anoCompetenciaFim;
	}
}
