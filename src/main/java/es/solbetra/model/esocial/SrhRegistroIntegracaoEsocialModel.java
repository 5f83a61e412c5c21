/*
 * Maps one record of a non-periodic eSocial send. It holds the kind of send, whether it is an
 * exclusion, the entity, the status, the returned text, who sent it, when, and whether it went in
 * a batch. The payload lives in a separate SrhRegistroIntegracaoEsocialDadosEnvioModel row,
 * reached lazily through dadosEnvio. The tipoEnvio, idSrh, descricao and exclusao fields match
 * fields of ObjetoBaseEnvioEsocial by name.
 */
package es.solbetra.model.esocial;

import es.solbetra.model.BaseSrhModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import java.sql.Timestamp;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REGISTROINTEGRACAOESOCIAL database table.
 */
@Entity
@Table(name = "SRH_REGISTROINTEGRACAOESOCIAL")
public class SrhRegistroIntegracaoEsocialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRegistroIntegracaoEsocialModel")
	@GenericGenerator(name = "inc_SrhRegistroIntegracaoEsocialModel", strategy = "increment")
	private Integer idRegistroIntegracaoEsocial;

	/**
	 * A Boolean, so besides true and false it can be null, which the primitive boolean in
	 * ObjetoBaseEnvioEsocial cannot hold.
	 */
	private Boolean exclusao;

	/**
	 * Stored by ordinal: the position of each TipoEnvioEsocialType constant is what gets saved, so
	 * the constants must keep their order.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoEnvioEsocialType tipoEnvio;

	/**
	 * Many-to-one, so several records may share one payload row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDADOSENVIO")
	private SrhRegistroIntegracaoEsocialDadosEnvioModel dadosEnvio;

	private String retorno;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Also stored by the ordinal of StatusIntegracaoEsocialType.
	 */
	@Enumerated(EnumType.ORDINAL)
	private StatusIntegracaoEsocialType status;

	/**
	 * A plain id with no mapped relation, so no join or foreign key is declared for it here.
	 */
	private Integer idSrh;

	private String descricao;

	private String operadorEnvio;

	private Boolean envioPorLote;

	/**
	 * java.sql.Timestamp keeps both the date and the time of the send.
	 */
	private Timestamp dataEnvio;

	public Boolean getExclusao() {
		return exclusao;
	}

	public TipoEnvioEsocialType getTipoEnvio() {
		return tipoEnvio;
	}

	public SrhRegistroIntegracaoEsocialDadosEnvioModel getDadosEnvio() {
		return dadosEnvio;
	}

	public void setDadosEnvio(SrhRegistroIntegracaoEsocialDadosEnvioModel dadosEnvio) {
		this.dadosEnvio = dadosEnvio;
	}

	public String getRetorno() {
		return retorno;
	}

	public Integer getIdRegistroIntegracaoEsocial() {
		return idRegistroIntegracaoEsocial;
	}

	public void setIdRegistroIntegracaoEsocial(Integer idRegistroIntegracaoEsocial) {
		this.idRegistroIntegracaoEsocial = idRegistroIntegracaoEsocial;
	}

	public void setExclusao(Boolean exclusao) {
		this.exclusao = exclusao;
	}

	public void setTipoEnvio(TipoEnvioEsocialType tipoEnvio) {
		this.tipoEnvio = tipoEnvio;
	}

	public void setRetorno(String retorno) {
		this.retorno = retorno;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public StatusIntegracaoEsocialType getStatus() {
		return status;
	}

	public void setStatus(StatusIntegracaoEsocialType status) {
		this.status = status;
	}

	public Integer getIdSrh() {
		return idSrh;
	}

	public void setIdSrh(Integer idSrh) {
		this.idSrh = idSrh;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getOperadorEnvio() {
		return operadorEnvio;
	}

	public void setOperadorEnvio(String operadorEnvio) {
		this.operadorEnvio = operadorEnvio;
	}

	public Boolean getEnvioPorLote() {
		return envioPorLote;
	}

	public void setEnvioPorLote(Boolean envioPorLote) {
		this.envioPorLote = envioPorLote;
	}

	public Timestamp getDataEnvio() {
		return dataEnvio;
	}

	public void setDataEnvio(Timestamp dataEnvio) {
		this.dataEnvio = dataEnvio;
	}
}
