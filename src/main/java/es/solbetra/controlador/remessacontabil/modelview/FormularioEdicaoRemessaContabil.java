/*
 * Holds the fields of the remittance edit screen and the data the screen needs to draw them. The
 * validators in the validacao package read the calculation type, lot id, period dates and
 * remittance id from this form.
 */
package es.solbetra.controlador.remessacontabil.modelview;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FormularioEdicaoRemessaContabil {
	private Date dtInicioPeriodo;
	private TpCalculoType tpCalculo;
	private Integer idLoteSrh;
	/**
	 * Defaults to NAO, so provision write-off is off unless the screen sets it.
	 */
	private TpSimNaoType efetuarBaixaProvisao = TpSimNaoType.NAO;
	private Date dtFimPeriodo;
	/**
	 * Null while a new remittance is being created. RemessaContabilValidator compares this id with
	 * the ids of overlapping remittances, so the remittance being edited does not conflict with
	 * itself.
	 */
	private Integer idRemessaContabil;
	/**
	 * Starts as an empty message set, so callers can add to it without a null check.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Starts empty. setLotesContabil replaces the whole list rather than merging into it.
	 */
	private List<OpcaoParaSelect> lotesContabil = new ArrayList<OpcaoParaSelect>();
	/**
	 * This flag and ehEsmaster are Boolean objects and stay null until set.
	 */
	private Boolean entidadeCentralizadaNaPrefeitura;
	private Boolean ehEsmaster;
	private Arquivo arquivo;

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public Integer getIdLoteSrh() {
		return idLoteSrh;
	}

	public TpSimNaoType getEfetuarBaixaProvisao() {
		return efetuarBaixaProvisao;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public void setLotesContabil(List<OpcaoParaSelect> lotesContabil) {
		this.lotesContabil = lotesContabil;
	}

	public Integer getIdRemessaContabil() {
		return idRemessaContabil;
	}

	public void setEntidadeCentralizadaNaPrefeitura(Boolean entidadeCentralizadaNaPrefeitura) {
		this.entidadeCentralizadaNaPrefeitura = entidadeCentralizadaNaPrefeitura;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setDtInicioPeriodo(Date dtInicioPeriodo) {
		this.dtInicioPeriodo = dtInicioPeriodo;
	}

	public void setDtFimPeriodo(Date dtFimPeriodo) {
		this.dtFimPeriodo = dtFimPeriodo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setEhEsmaster(Boolean ehEsmaster) {
		this.ehEsmaster = ehEsmaster;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}

	public void setIdLoteSrh(Integer idLoteSrh) {
		this.idLoteSrh = idLoteSrh;
	}

	public List<OpcaoParaSelect> getLotesContabil() {
		return lotesContabil;
	}

	public Boolean getEntidadeCentralizadaNaPrefeitura() {
		return entidadeCentralizadaNaPrefeitura;
	}

	public Boolean getEhEsmaster() {
		return ehEsmaster;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public void setEfetuarBaixaProvisao(TpSimNaoType efetuarBaixaProvisao) {
		this.efetuarBaixaProvisao = efetuarBaixaProvisao;
	}

	public void setIdRemessaContabil(Integer idRemessaContabil) {
		this.idRemessaContabil = idRemessaContabil;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}
}
