package es.solbetra.model.lancamento;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_REINTEGRACAOMATRICULA")
public class SrhReintegracaoMatriculaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhReintegracaoMatriculaModel")
	@GenericGenerator(name = "inc_SrhReintegracaoMatriculaModel", strategy = "increment")
	private Integer idReintegracaoMatricula;

	private Date dataFinanceira;

	@Transient
	private Object dataRetornoFormatada;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRESCISAO")
	private SrhRescisaoModel rescisao;

	public Date getDataFinanceira() {
		return dataFinanceira;
	}

	public boolean estaAtivaNaData(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDataRetornoFormatada() {
		return dataRetornoFormatada;
	}

	public Integer getIdReintegracaoMatricula() {
		return idReintegracaoMatricula;
	}

	public void setIdReintegracaoMatricula(Integer idReintegracaoMatricula) {
		this.idReintegracaoMatricula = idReintegracaoMatricula;
	}

	public SrhRescisaoModel getRescisao() {
		return rescisao;
	}
}
