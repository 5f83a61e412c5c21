package es.solbetra.controlador.relatorio.cedidorecebido;

import es.brucutu.front.mensagem.EsMensagens;

public class FormularioRelatorioCedidoRecebido {
	private EsMensagens esMensagens;
	private Object listaOpcoesSituacaoCedidoRecebido;
	private Object listaOpcoesTipoArquivo;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setListaOpcoesSituacaoCedidoRecebido(Object listaOpcoesSituacaoCedidoRecebido) {
		this.listaOpcoesSituacaoCedidoRecebido = listaOpcoesSituacaoCedidoRecebido;
	}

	public void setListaOpcoesTipoArquivo(Object listaOpcoesTipoArquivo) {
		this.listaOpcoesTipoArquivo = listaOpcoesTipoArquivo;
	}
}
