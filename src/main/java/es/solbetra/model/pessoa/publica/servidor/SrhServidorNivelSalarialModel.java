/*
 * Stores one salary-level record for a public person as a JPA entity on SRH_SERVIDORNIVELSALARIAL.
 * Each record links the person, an SrhNivelSalarialModel and an
 * SrhConfiguracaoAvancoSalarialModel, and carries a change date, a manual advance type and a
 * creation time. Callers fill the links and dtAlteracao through the setters before persisting. All
 * three links load lazily, so reading them needs an open persistence session. dataCriacao has no
 * setter; Hibernate writes it on insert.
 */
package es.solbetra.model.pessoa.publica.servidor;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpAvancoNivelSalarialType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_SERVIDORNIVELSALARIAL database table.
 */
@Entity
@Table(name = "SRH_SERVIDORNIVELSALARIAL")
public class SrhServidorNivelSalarialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment strategy reads the table's highest id once and then adds one in memory for
	 * each new row. For example, a highest id of 41 gives 42 and then 43 to the next two inserts.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhServidorNivelSalarialModel")
	@GenericGenerator(name = "inc_SrhServidorNivelSalarialModel", strategy = "increment")
	private Integer idServidorNivelSalarial;

	private Date dtAlteracao;

	/**
	 * Lazy: the level row is fetched on first access to its fields, which must happen while the
	 * persistence session is still open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNIVELSALARIAL")
	private SrhNivelSalarialModel nivelSalarial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOAVANCOSALARIAL")
	private SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Stored as the constant's position number, not its name. Reordering or inserting constants in
	 * TpAvancoNivelSalarialType would change the meaning of rows already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpAvancoNivelSalarialType tipoAvancoManual;

	/**
	 * Hibernate sets this to the current time when the row is first inserted. On a new object it
	 * stays null until then.
	 */
	@CreationTimestamp
	private Timestamp dataCriacao;

	public Timestamp getDataCriacao() {
		return dataCriacao;
	}

	public void setConfiguracaoAvancoSalarial(SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial) {
		this.configuracaoAvancoSalarial = configuracaoAvancoSalarial;
	}

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public SrhNivelSalarialModel getNivelSalarial() {
		return nivelSalarial;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setNivelSalarial(SrhNivelSalarialModel nivelSalarial) {
		this.nivelSalarial = nivelSalarial;
	}

	public SrhConfiguracaoAvancoSalarialModel getConfiguracaoAvancoSalarial() {
		return configuracaoAvancoSalarial;
	}

	public void setDtAlteracao(Date dtAlteracao) {
		this.dtAlteracao = dtAlteracao;
	}

	public void setTipoAvancoManual(TpAvancoNivelSalarialType tipoAvancoManual) {
		this.tipoAvancoManual = tipoAvancoManual;
	}

	public Integer getIdServidorNivelSalarial() {
		return idServidorNivelSalarial;
	}

	public void setIdServidorNivelSalarial(Integer idServidorNivelSalarial) {
		this.idServidorNivelSalarial = idServidorNivelSalarial;
	}
}
