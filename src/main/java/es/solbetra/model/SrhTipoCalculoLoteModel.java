/*
 * Maps SRH_TIPOCALCULOLOTE rows that bind a calculation type to an integration agent and an
 * accounting lot for an entidade. All three references are lazy many-to-one links, so their
 * getters return proxies that load inside a session. Only entidade and the id can be changed
 * through methods. tpCalculo is stored by ordinal.
 */
package es.solbetra.model;

import es.model.scp55.model.Scp55LoteSrhModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpCalculoType;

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
 * The persistent class for the SRH_TIPOCALCULOLOTE database table.
 */
@Entity
@Table(name = "SRH_TIPOCALCULOLOTE")
public class SrhTipoCalculoLoteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: the next id is the maximum plus one, held in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhTipoCalculoLoteModel")
	@GenericGenerator(name = "inc_SrhTipoCalculoLoteModel", strategy = "increment")
	private Integer idTipoCalculoLote;

	/**
	 * Lazy link on IDAGENTEINTEGRADOR. Reading its data after the session ends throws
	 * LazyInitializationException.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAGENTEINTEGRADOR")
	private SrhAgenteIntegracaoModel agenteIntegrador;

	/**
	 * Lazy link on IDLOTECONTABIL to an accounting lot, with the same session rule.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLOTECONTABIL")
	private Scp55LoteSrhModel loteContabil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * The ordinal of the TpCalculoType constant is saved, so reordering that enum changes the
	 * meaning of stored rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tpCalculo;

	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	public Scp55LoteSrhModel getLoteContabil() {
		return loteContabil;
	}

	public Integer getIdTipoCalculoLote() {
		return idTipoCalculoLote;
	}

	public void setIdTipoCalculoLote(Integer idTipoCalculoLote) {
		this.idTipoCalculoLote = idTipoCalculoLote;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}
}
