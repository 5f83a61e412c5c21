/*
 * Holds the cedidos and recebidos report screen state through getters and setters: the chosen
 * cessão situation, the output file type and a start and end date, plus option lists for the
 * situation and file-type choices and the messages shown back.
 */
package es.solbetra.controlador.relatorio.cedidorecebido;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpArquivoSaidaRelatorioCedidoRecebidoType;
import es.solbetra.types.TpPessoaPublicaCessaoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tela do relatório de cedidos e recebidos: situação, período e formato do arquivo.
 */
public class FormularioRelatorioCedidoRecebido {
	/**
	 * Starts non-null so messages can be added without a setter call.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Null until a situation is picked.
	 */
	private TpPessoaPublicaCessaoType situacaoCedidoRecebido;
	/**
	 * Null until chosen, as no default format is set here.
	 */
	private TpArquivoSaidaRelatorioCedidoRecebidoType tipoArquivo;
	/**
	 * The two dates are plain holders; this class applies no order or range check to them.
	 */
	private Date dataInicio;
	private Date dataFim;
	/**
	 * Both option lists start empty and non-null, so a view can iterate them before they are
	 * filled.
	 */
	private List<OpcaoParaSelect> listaOpcoesSituacaoCedidoRecebido = new ArrayList<OpcaoParaSelect>();
	private List<OpcaoParaSelect> listaOpcoesTipoArquivo = new ArrayList<OpcaoParaSelect>();

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public TpPessoaPublicaCessaoType getSituacaoCedidoRecebido() {
		return situacaoCedidoRecebido;
	}

	public void setSituacaoCedidoRecebido(TpPessoaPublicaCessaoType situacaoCedidoRecebido) {
		this.situacaoCedidoRecebido = situacaoCedidoRecebido;
	}

	public TpArquivoSaidaRelatorioCedidoRecebidoType getTipoArquivo() {
		return tipoArquivo;
	}

	public void setTipoArquivo(TpArquivoSaidaRelatorioCedidoRecebidoType tipoArquivo) {
		this.tipoArquivo = tipoArquivo;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public List<OpcaoParaSelect> getListaOpcoesSituacaoCedidoRecebido() {
		return listaOpcoesSituacaoCedidoRecebido;
	}

	public void setListaOpcoesSituacaoCedidoRecebido(List<OpcaoParaSelect> listaOpcoesSituacaoCedidoRecebido) {
		this.listaOpcoesSituacaoCedidoRecebido = listaOpcoesSituacaoCedidoRecebido;
	}

	public List<OpcaoParaSelect> getListaOpcoesTipoArquivo() {
		return listaOpcoesTipoArquivo;
	}

	public void setListaOpcoesTipoArquivo(List<OpcaoParaSelect> listaOpcoesTipoArquivo) {
		this.listaOpcoesTipoArquivo = listaOpcoesTipoArquivo;
	}
}
