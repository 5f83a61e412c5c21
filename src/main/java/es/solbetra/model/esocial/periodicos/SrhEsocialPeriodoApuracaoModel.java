/*
 * JPA entity for one apuração period of an entidade. It holds the kind of apuração, the month and
 * year, a status and a cancellation timestamp. SrhEsocialReaberturaFechamentoModel rows point to
 * it through IDPERIODOAPURACAO, so several reopening or closing events can share one period. Both
 * enum fields are stored by ordinal, so the order of constants in EsocialApuracaoType and
 * EsocialPeriodoApuracaoStatus is part of the stored data.
 */
package es.solbetra.model.esocial.periodicos;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;
import java.io.Serializable;
import java.sql.Timestamp;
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
 * The persistent class for the SRH_ESOCIALPERIODOAPURACAO database table.
 */
@Entity
@Table(name = "SRH_ESOCIALPERIODOAPURACAO")
public class SrhEsocialPeriodoApuracaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * With the increment strategy, Hibernate computes each new id in memory from the table's
	 * current maximum, rather than taking it from a database sequence or identity column.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhEsocialPeriodoApuracaoModel")
	@GenericGenerator(name = "inc_SrhEsocialPeriodoApuracaoModel", strategy = "increment")
	private Integer idEsocialPeriodoApuracao;

	/**
	 * Stored by ordinal: MENSAL is saved as 0 and ANUAL as 1. Inserting or reordering constants in
	 * EsocialApuracaoType would make existing rows read as a different type.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialApuracaoType tipoApuracao;

	/**
	 * mes and ano are boxed Integers, so either may be null, and nothing here checks their range.
	 */
	private Integer mes;

	private Integer ano;

	/**
	 * Lazy many-to-one on CODENTIDADE: the entidade row is fetched only when the proxy is first
	 * accessed, which must happen while the session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Ordinal storage again: ABERTO is 0 and GERANDO is 1.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialPeriodoApuracaoStatus status;

	private Timestamp dataCancelamento;

	public EsocialApuracaoType getTipoApuracao() {
		return tipoApuracao;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setTipoApuracao(EsocialApuracaoType tipoApuracao) {
		this.tipoApuracao = tipoApuracao;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setStatus(EsocialPeriodoApuracaoStatus status) {
		this.status = status;
	}

	public Integer getIdEsocialPeriodoApuracao() {
		return idEsocialPeriodoApuracao;
	}

	public EsocialPeriodoApuracaoStatus getStatus() {
		return status;
	}

	public void setDataCancelamento(Timestamp dataCancelamento) {
		this.dataCancelamento = dataCancelamento;
	}

	public void setIdEsocialPeriodoApuracao(Integer idEsocialPeriodoApuracao) {
		this.idEsocialPeriodoApuracao = idEsocialPeriodoApuracao;
	}
}
