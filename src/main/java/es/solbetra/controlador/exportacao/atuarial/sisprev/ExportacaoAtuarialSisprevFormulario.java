package es.solbetra.controlador.exportacao.atuarial.sisprev;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoAtuarialSisprevFormulario {
	private EsMensagens esMensagens;
	private Object ano;
	private Integer mes;
	private Boolean gerarAtivos;
	private Boolean gerarAposentados;
	private Boolean gerarPensionistas;
	private SrhCompetenciaModel competencia;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Object getAno() {
		return ano;
	}

	public Integer getMes() {
		return mes;
	}

	public Boolean getGerarAtivos() {
		return gerarAtivos;
	}

	public Boolean getGerarAposentados() {
		return gerarAposentados;
	}

	public Boolean getGerarPensionistas() {
		return gerarPensionistas;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Object obterFiltroTodosTiposPessoaPublicaSelecionados() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setAno(Object ano) {
		this.ano = ano;
	}
}
