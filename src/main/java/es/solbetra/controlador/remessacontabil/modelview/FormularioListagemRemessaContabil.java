package es.solbetra.controlador.remessacontabil.modelview;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;

public class FormularioListagemRemessaContabil {
	private MesType mes;
	private Integer ano;
	private EsMensagens esMensagens;
	private Object listaRemessaContabilVO;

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

	public void setListaRemessaContabilVO(Object listaRemessaContabilVO) {
		this.listaRemessaContabilVO = listaRemessaContabilVO;
	}

	public void setMes(MesType mes) {
		this.mes = mes;
	}
}
