package es.solbetra.business.formularioavaliacao;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

public class FormularioAvaliacaoModelView {
	private EsMensagens esMensagens;
	private Object matricula;
	private Object nomeLocal;
	private Integer mesCompetenciaAdmissao;
	private Integer idGrupoAvaliacao;
	private List listaOpcoesGrupos;
	private String parametrosTarefa;
	private List opcoesMes;

	public void setListaOpcoesGrupos(List listaOpcoesGrupos) {
		this.listaOpcoesGrupos = listaOpcoesGrupos;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setParametrosTarefa(String parametrosTarefa) {
		this.parametrosTarefa = parametrosTarefa;
	}

	public Object getMatricula() {
		return matricula;
	}

	public Object getNomeLocal() {
		return nomeLocal;
	}

	public Integer getMesCompetenciaAdmissao() {
		return mesCompetenciaAdmissao;
	}

	public Integer getIdGrupoAvaliacao() {
		return idGrupoAvaliacao;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}
}
