/*
 * Maps a dated occupation record of a servidor. Between dataInicio and dataFim, the person is tied
 * to a CboOcupacaoModel, optionally to a SrhCargoModel, and to a free-text description of the
 * function. Every field has a setter as well as a getter, so a record can be built entirely from
 * Java before it is persisted. All three relations load lazily, so the persistence session must
 * still be open when their data is read.
 */
package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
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
 * The persistent class for the SRH_PESSOAPUBLICACBO database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICACBO")
public class SrhPessoaPublicaCboModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaCboModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaCboModel", strategy = "increment")
	private Integer idPessoaPublicaCbo;

	private Date dataInicio;

	private Date dataFim;

	/**
	 * Joined through IDPESSOAPUBLICA but typed as SrhServidorModel, so only that type can be set
	 * here and the getter returns it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhServidorModel pessoaPublica;

	/**
	 * Free text kept beside the coded ocupacao. Nothing in this class ties the two together or
	 * checks one against the other.
	 */
	private String descricaoFuncao;

	/**
	 * Lazy link through IDOCUPACAO. It is null when the column is empty.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOCUPACAO")
	private CboOcupacaoModel ocupacao;

	/**
	 * The cargo is a separate lazy link, independent of the ocupacao. Either can be set without
	 * the other.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public SrhServidorModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhServidorModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public String getDescricaoFuncao() {
		return descricaoFuncao;
	}

	public void setDescricaoFuncao(String descricaoFuncao) {
		this.descricaoFuncao = descricaoFuncao;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public Integer getIdPessoaPublicaCbo() {
		return idPessoaPublicaCbo;
	}

	public void setIdPessoaPublicaCbo(Integer idPessoaPublicaCbo) {
		this.idPessoaPublicaCbo = idPessoaPublicaCbo;
	}

	public CboOcupacaoModel getOcupacao() {
		return ocupacao;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}
}
