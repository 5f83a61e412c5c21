/*
 * Maps one row of SRH_PESSOAFISICARECEBIDASEMONUS: a dated period for a pessoa física, with start
 * and end dates, the function in the cessão, the work place, the cargaHoraria, the expediente
 * hours, the name of the ceding entity, and an optional link to an EntidadeModel. JPA uses field
 * access here because @Id sits on a field, so the persistence layer fills every field straight
 * from the row. In Java, only the id and the entidade can be changed, through their setters. The
 * other values are only ever read.
 */
package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.io.Serializable;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PESSOAFISICARECEBIDASEMONUS database table.
 */
@Entity
@Table(name = "SRH_PESSOAFISICARECEBIDASEMONUS")
public class SrhPessoaFisicaRecebidaSemOnusModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns this id. It counts up in memory from the largest
	 * value already in the table, rather than drawing from a database sequence.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaFisicaRecebidaSemOnusModel")
	@GenericGenerator(name = "inc_SrhPessoaFisicaRecebidaSemOnusModel", strategy = "increment")
	private Integer idPessoaFisicaRecebidaSemOnus;

	/**
	 * Loaded lazily through a proxy, so reading its data needs the persistence session to still be
	 * open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	private Date dataInicio;

	private String nomeFuncaoCessao;

	private String localTrabalho;

	/**
	 * Boxed Integer, so a NULL column reaches callers as null rather than 0.
	 */
	private Integer cargaHoraria;

	private String horarioExpediente;

	private String nomeEntidadeCessao;

	private Date dataFim;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public String getNomeFuncaoCessao() {
		return nomeFuncaoCessao;
	}

	public String getLocalTrabalho() {
		return localTrabalho;
	}

	public Integer getCargaHoraria() {
		return cargaHoraria;
	}

	public String getHorarioExpediente() {
		return horarioExpediente;
	}

	public String getNomeEntidadeCessao() {
		return nomeEntidadeCessao;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public Integer getIdPessoaFisicaRecebidaSemOnus() {
		return idPessoaFisicaRecebidaSemOnus;
	}

	public void setIdPessoaFisicaRecebidaSemOnus(Integer idPessoaFisicaRecebidaSemOnus) {
		this.idPessoaFisicaRecebidaSemOnus = idPessoaFisicaRecebidaSemOnus;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
