/*
 * Records a change of cargo for a public person by linking a SrhPessoaPublicaModel to a
 * SrhCargoModel. The row carries two times that must not be confused. dtAlteracaoCargo is the date
 * of the change and is set freely by callers. dataAtualizacao is the moment of the last insert or
 * update, and Hibernate writes it. Both relations load lazily.
 */
package es.solbetra.model.pessoa.publica;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCargoModel;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * The persistent class for the SRH_PESSOAPUBLICACARGO database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICACARGO")
public class SrhPessoaPublicaCargoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the id, counting up in memory from the table's
	 * largest existing value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaCargoModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaCargoModel", strategy = "increment")
	private Integer idPessoaPublicaCargo;

	/**
	 * Lazy proxy; touching the cargo's data outside an open session fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	private Timestamp dtAlteracaoCargo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	// Stamped on every write: the vacancy counts take, per person, the latest-written row.
	@UpdateTimestamp
	private Timestamp dataAtualizacao;

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public Timestamp getDtAlteracaoCargo() {
		return dtAlteracaoCargo;
	}

	/**
	 * Callers choose this value. Hibernate never changes it, unlike dataAtualizacao.
	 */
	public void setDtAlteracaoCargo(Timestamp dtAlteracaoCargo) {
		this.dtAlteracaoCargo = dtAlteracaoCargo;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Integer getIdPessoaPublicaCargo() {
		return idPessoaPublicaCargo;
	}

	public void setIdPessoaPublicaCargo(Integer idPessoaPublicaCargo) {
		this.idPessoaPublicaCargo = idPessoaPublicaCargo;
	}

	/**
	 * There is no setter, so on a new object this returns null until Hibernate fills the field at
	 * the first write.
	 */
	public Timestamp getDataAtualizacao() {
		return dataAtualizacao;
	}
}
