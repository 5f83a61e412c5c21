/*
 * Entity recording one reopening or closing event generated for an apuração period. It keeps which
 * event it is (S-1298 or S-1299), whether it is only generated or already sent, the payload sent,
 * the response received and the generation time. The period link goes to
 * SrhEsocialPeriodoApuracaoModel through IDPERIODOAPURACAO. Both enum fields are persisted by
 * ordinal.
 */
package es.solbetra.model.esocial.periodicos;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventoReaberturaFechamentoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;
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
 * The persistent class for the SRH_ESOCIALREABERTURAFECHAMENTO database table.
 */
@Entity
@Table(name = "SRH_ESOCIALREABERTURAFECHAMENTO")
public class SrhEsocialReaberturaFechamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment generator, which derives the next value from the current
	 * maximum in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhEsocialReaberturaFechamentoModel")
	@GenericGenerator(name = "inc_SrhEsocialReaberturaFechamentoModel", strategy = "increment")
	private Integer idEsocialReaberturaFechamento;

	/**
	 * Stored as ordinal: S_1298 is 0 and S_1299 is 1. The event code text itself ("S-1298") comes
	 * from getCodigoEvento, not from the column.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialEventoReaberturaFechamentoType evento;

	/**
	 * Ordinal storage: GERADO is 0 and ENVIADO is 1. Reordering EsocialPeriodicoEnvioStatus would
	 * change the meaning of stored rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialPeriodicoEnvioStatus status;

	/**
	 * Many-to-one, so several events may refer to the same period. The period is loaded lazily on
	 * first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPERIODOAPURACAO")
	private SrhEsocialPeriodoApuracaoModel periodoApuracao;

	/**
	 * A TEXT column definition lets the payload exceed a varchar length. columnDefinition only
	 * matters when the schema is generated from the mapping.
	 */
	@javax.persistence.Column(columnDefinition = "TEXT")
	private String dadosEnvio;

	/**
	 * The response is mapped the same way as dadosEnvio, as an unbounded TEXT column.
	 */
	@javax.persistence.Column(columnDefinition = "TEXT")
	private String retorno;

	/**
	 * java.sql.Timestamp keeps the time of day as well as the date of generation.
	 */
	private java.sql.Timestamp dataGeracao;

	public EsocialEventoReaberturaFechamentoType getEvento() {
		return evento;
	}

	public EsocialPeriodicoEnvioStatus getStatus() {
		return status;
	}

	public SrhEsocialPeriodoApuracaoModel getPeriodoApuracao() {
		return periodoApuracao;
	}

	public String getDadosEnvio() {
		return dadosEnvio;
	}

	public Integer getIdEsocialReaberturaFechamento() {
		return idEsocialReaberturaFechamento;
	}

	public String getRetorno() {
		return retorno;
	}

	public void setRetorno(String retorno) {
		this.retorno = retorno;
	}

	public void setIdEsocialReaberturaFechamento(Integer idEsocialReaberturaFechamento) {
		this.idEsocialReaberturaFechamento = idEsocialReaberturaFechamento;
	}

	public void setEvento(EsocialEventoReaberturaFechamentoType evento) {
		this.evento = evento;
	}

	public void setStatus(EsocialPeriodicoEnvioStatus status) {
		this.status = status;
	}

	public void setPeriodoApuracao(SrhEsocialPeriodoApuracaoModel periodoApuracao) {
		this.periodoApuracao = periodoApuracao;
	}

	public void setDadosEnvio(String dadosEnvio) {
		this.dadosEnvio = dadosEnvio;
	}

	public java.sql.Timestamp getDataGeracao() {
		return dataGeracao;
	}

	public void setDataGeracao(java.sql.Timestamp dataGeracao) {
		this.dataGeracao = dataGeracao;
	}
}
