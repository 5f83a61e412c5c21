package es.solbetra.controlador.configuracao.atualizardadospagamento;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.solbetra.types.TpDataBaseAtualizacaoDataVigenciaType;
import java.util.Date;
import java.util.List;

/**
 * Tela de atualização dos dados de pagamento. Upload: o banco e o arquivo com as novas contas.
 * Atualização das datas de vigência: as formas de pagamento que começam na data base (data única)
 * passam a começar na nova data de vigência, e a forma anterior de cada matrícula passa a terminar
 * na véspera; o grupo de pagamento e o banco, quando informados, restringem as formas atualizadas.
 */
public class AtualizarDadosPagamentoModelView {
	/**
	 * Starts filled, so callers can add messages without a null check.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * In the date update this is an optional filter. Null means every bank. When set, only payment
	 * methods whose agency belongs to this bank are updated.
	 */
	private Integer codBanco;
	private Arquivo arquivo;
	/**
	 * Only the day counts: the time is set to midnight before use. The day before it becomes the
	 * new end of each previous payment method.
	 */
	private Date dataInicioFimVigencia;
	/**
	 * Starts as NAO_ENUMERADO, which the date update rejects, so DATA_UNICA must be chosen.
	 */
	private TpDataBaseAtualizacaoDataVigenciaType tipoDataBase = TpDataBaseAtualizacaoDataVigenciaType.NAO_ENUMERADO;
	private Date dataAtualizacao;
	/**
	 * Optional filter for the date update. Null applies no group restriction.
	 */
	private Integer idGrupoPagamento;
	private List<OpcaoParaSelect> listaBancos;
	private List<OpcaoParaSelect> opcoesGruposPagamento;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getCodBanco() {
		return codBanco;
	}

	public void setCodBanco(Integer codBanco) {
		this.codBanco = codBanco;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}

	/** The new start date of the payment methods found on the base date. */
	public Date getDataInicioFimVigencia() {
		return dataInicioFimVigencia;
	}

	public void setDataInicioFimVigencia(Date dataInicioFimVigencia) {
		this.dataInicioFimVigencia = dataInicioFimVigencia;
	}

	public TpDataBaseAtualizacaoDataVigenciaType getTipoDataBase() {
		return tipoDataBase;
	}

	public void setTipoDataBase(TpDataBaseAtualizacaoDataVigenciaType tipoDataBase) {
		this.tipoDataBase = tipoDataBase;
	}

	/** The base date: the current start date of the payment methods to update. */
	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public Integer getIdGrupoPagamento() {
		return idGrupoPagamento;
	}

	public void setIdGrupoPagamento(Integer idGrupoPagamento) {
		this.idGrupoPagamento = idGrupoPagamento;
	}

	public List<OpcaoParaSelect> getListaBancos() {
		return listaBancos;
	}

	public void setListaBancos(List<OpcaoParaSelect> listaBancos) {
		this.listaBancos = listaBancos;
	}

	public List<OpcaoParaSelect> getOpcoesGruposPagamento() {
		return opcoesGruposPagamento;
	}

	public void setOpcoesGruposPagamento(List<OpcaoParaSelect> opcoesGruposPagamento) {
		this.opcoesGruposPagamento = opcoesGruposPagamento;
	}
}
