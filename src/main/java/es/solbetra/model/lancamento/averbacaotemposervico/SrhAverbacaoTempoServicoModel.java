/*
 * Represents a period of service time averbado for a SrhPessoaPublicaModel: start and end dates,
 * the company's name, the kind of employment link, and the ats and aposentadoria flags. Every
 * getter returns its field unchanged, and only the id and the pessoaPublica link can be set from
 * code.
 */
package es.solbetra.model.lancamento.averbacaotemposervico;

import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpVinculoEmpregaticioType;
import java.io.Serializable;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_AVERBACAOTEMPOSERVICO database table.
 */
@Entity
@Table(name = "SRH_AVERBACAOTEMPOSERVICO")
public class SrhAverbacaoTempoServicoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator fills this on save, starting from the table's highest id and
	 * counting up in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhAverbacaoTempoServicoModel")
	@GenericGenerator(name = "inc_SrhAverbacaoTempoServicoModel", strategy = "increment")
	private Integer idAverbacaoTempoServico;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Stored by ordinal, so the order of the TpVinculoEmpregaticioType constants is part of the
	 * saved data.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpVinculoEmpregaticioType tpVinculoEmpregaticio;

	private Date dtFim;

	private Date dtInicio;

	/**
	 * Boolean rather than boolean, so a null column reads back as null and getAts can return null;
	 * the same holds for aposentadoria.
	 */
	private Boolean ats;

	private Boolean aposentadoria;

	private String nomeEmpresa;

	public TpVinculoEmpregaticioType getTpVinculoEmpregaticio() {
		return tpVinculoEmpregaticio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public Boolean getAts() {
		return ats;
	}

	public Boolean getAposentadoria() {
		return aposentadoria;
	}

	public Integer getIdAverbacaoTempoServico() {
		return idAverbacaoTempoServico;
	}

	public void setIdAverbacaoTempoServico(Integer idAverbacaoTempoServico) {
		this.idAverbacaoTempoServico = idAverbacaoTempoServico;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}
}
