package es.solbetra.controlador.remessacontabil.modelview;

import es.brucutu.front.mensagem.EsMensagens;

public class FormularioListagemRemessaContabil {
	private Object mes;
	private Object ano;
	private EsMensagens esMensagens;
	private Object listaRemessaContabilVO;

	public Object getMes() {
		return mes;
	}

	public Object getAno() {
		return ano;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setAno(Object ano) {
		this.ano = ano;
	}

	public void setListaRemessaContabilVO(Object listaRemessaContabilVO) {
		this.listaRemessaContabilVO = listaRemessaContabilVO;
	}

	public void setMes(Object mes) {
		this.mes = mes;
	}
}
