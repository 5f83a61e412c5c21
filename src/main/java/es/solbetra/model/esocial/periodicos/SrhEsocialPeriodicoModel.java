/*
 * Maps one person's result within a periodic eSocial event. It links to the
 * SrhEsocialEventoPeriodicoModel run and to the entity, identifies the person by cpf, nomePessoa,
 * matricula and idSrh, and keeps the event, the calculation person type, the status and the
 * returned text. Its send payload is a separate SrhEsocialPeriodicoDadosEnvioModel row that owns
 * the link, so saving this object never writes that relation.
 */
package es.solbetra.model.esocial.periodicos;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ESOCIALPERIODICO database table.
 */
@Entity
@Table(name = "SRH_ESOCIALPERIODICO")
public class SrhEsocialPeriodicoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhEsocialPeriodicoModel")
	@GenericGenerator(name = "inc_SrhEsocialPeriodicoModel", strategy = "increment")
	private Integer idEsocialPeriodico;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * TEXT in generated schemas, so long return text is not limited to 255 characters.
	 */
	@javax.persistence.Column(columnDefinition = "TEXT")
	private String retorno;

	/**
	 * This is the inverse side: the key lives in SRH_ESOCIALPERIODICODADOSENVIO, so reaching the
	 * payload means a lookup there by this id. There is no setter, and a change to this field
	 * would not be saved.
	 */
	@OneToOne(mappedBy = "esocialPeriodico", fetch = FetchType.LAZY)
	private SrhEsocialPeriodicoDadosEnvioModel dadosEnvio;

	@Enumerated(EnumType.ORDINAL)
	private EsocialEventosPeriodicosType evento;

	/**
	 * A String, so formatting and leading zeros are kept exactly as set.
	 */
	private String cpf;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEVENTOPERIODICO")
	private SrhEsocialEventoPeriodicoModel eventoPeriodico;

	/**
	 * A plain id with no mapped relation, so no join or constraint comes from it.
	 */
	private Integer idSrh;

	private String nomePessoa;

	/**
	 * Stored by ordinal. There is a setter but no getter, so this value is written from code and
	 * read back only through the field.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialTipoPessoaCalculoType tipoPessoaCalculo;

	private Integer matricula;

	/**
	 * Its own EsocialPeriodicoEnvioStatus column, separate from the status on the linked
	 * SrhEsocialEventoPeriodicoModel.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialPeriodicoEnvioStatus status;

	public void setEventoPeriodico(SrhEsocialEventoPeriodicoModel eventoPeriodico) {
		this.eventoPeriodico = eventoPeriodico;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEvento(EsocialEventosPeriodicosType evento) {
		this.evento = evento;
	}

	public String getRetorno() {
		return retorno;
	}

	public void setRetorno(String retorno) {
		this.retorno = retorno;
	}

	public SrhEsocialPeriodicoDadosEnvioModel getDadosEnvio() {
		return dadosEnvio;
	}

	public EsocialEventosPeriodicosType getEvento() {
		return evento;
	}

	public String getCpf() {
		return cpf;
	}

	public void setIdSrh(Integer idSrh) {
		this.idSrh = idSrh;
	}

	public void setNomePessoa(String nomePessoa) {
		this.nomePessoa = nomePessoa;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setTipoPessoaCalculo(EsocialTipoPessoaCalculoType tipoPessoaCalculo) {
		this.tipoPessoaCalculo = tipoPessoaCalculo;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setStatus(EsocialPeriodicoEnvioStatus status) {
		this.status = status;
	}

	public Integer getIdEsocialPeriodico() {
		return idEsocialPeriodico;
	}

	public void setIdEsocialPeriodico(Integer idEsocialPeriodico) {
		this.idEsocialPeriodico = idEsocialPeriodico;
	}

	public EsocialPeriodicoEnvioStatus getStatus() {
		return status;
	}

	public SrhEsocialEventoPeriodicoModel getEventoPeriodico() {
		return eventoPeriodico;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNomePessoa() {
		return nomePessoa;
	}
}
