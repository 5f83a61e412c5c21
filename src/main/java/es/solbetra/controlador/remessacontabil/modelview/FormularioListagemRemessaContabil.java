/*
 * Carries the month and year filter of the remittance list screen, the messages to show, and the
 * rows found as RemessaContabilVO.
 */
package es.solbetra.controlador.remessacontabil.modelview;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.controlador.remessacontabil.gerenciar.RemessaContabilVO;

import java.util.ArrayList;
import java.util.List;

public class FormularioListagemRemessaContabil {
	private MesType mes;
	private Integer ano;
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Starts empty so the screen can render before any search. setListaRemessaContabilVO replaces
	 * the whole list.
	 */
	private List<RemessaContabilVO> listaRemessaContabilVO = new ArrayList<RemessaContabilVO>();

	public MesType getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setListaRemessaContabilVO(List<RemessaContabilVO> listaRemessaContabilVO) {
		this.listaRemessaContabilVO = listaRemessaContabilVO;
	}

	public void setMes(MesType mes) {
		this.mes = mes;
	}

	public List<RemessaContabilVO> getListaRemessaContabilVO() {
		return listaRemessaContabilVO;
	}
}
