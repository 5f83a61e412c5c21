package es.solbetra.model.pessoa.publica;

import es.brucutu.model.Competencia;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpPessoaPublicaCessaoType;

import java.io.Serializable;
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

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_PESSOAPUBLICACESSAO")
public class SrhPessoaPublicaCessaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaCessaoModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaCessaoModel", strategy = "increment")
	private Integer idPessoaPublicaCessao;

	private String nomeEntidadeCessao;

	private Date dataFim;

	private Date dataInicio;

	@Enumerated(EnumType.ORDINAL)
	private TpPessoaPublicaCessaoType tipoCessao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public String getNomeEntidadeCessao() {
		return nomeEntidadeCessao;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public TpPessoaPublicaCessaoType getTipoCessao() {
		return tipoCessao;
	}

	public boolean ehValidoNaCompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isPossuiDataFimIgualOuPosteriorAdataInformada(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdPessoaPublicaCessao() {
		return idPessoaPublicaCessao;
	}

	public void setIdPessoaPublicaCessao(Integer idPessoaPublicaCessao) {
		this.idPessoaPublicaCessao = idPessoaPublicaCessao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
