package es.solbetra.controlador.relatorio.cedidorecebido;

import es.brucutu.front.mensagem.EsMensagens;

import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.TpArquivoSaidaRelatorioCedidoRecebidoType;
import java.util.Date;
public class FormularioRelatorioCedidoRecebido {
	private EsMensagens esMensagens = new EsMensagens();
	private TpPessoaPublicaCessaoType situacaoCedidoRecebido;
	private TpArquivoSaidaRelatorioCedidoRecebidoType tipoArquivo;
	private Date dataInicio;
	private Date dataFim;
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

	public TpPessoaPublicaCessaoType getSituacaoCedidoRecebido() {
		return situacaoCedidoRecebido;
	}

	public TpArquivoSaidaRelatorioCedidoRecebidoType getTipoArquivo() {
		return tipoArquivo;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}
}
