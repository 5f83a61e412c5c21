/*
 * Maps one SRH_PESSOAFISICAIMAGEM row, linking a SrhPessoaFisicaModel and an EntidadeModel under a
 * TpUtilizacaoImgType. Both references are lazy, so following them needs an open session.
 */
package es.solbetra.model.pessoa;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpUtilizacaoImgType;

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
 * The persistent class for the SRH_PESSOAFISICAIMAGEM database table.
 */
@Entity
@Table(name = "SRH_PESSOAFISICAIMAGEM")
public class SrhPessoaFisicaImagemModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment generator, counting up from the table's highest id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaFisicaImagemModel")
	@GenericGenerator(name = "inc_SrhPessoaFisicaImagemModel", strategy = "increment")
	private Integer idPessoaFisicaImagem;

	/**
	 * Has a getter but no setter, so the person is set only when Hibernate loads the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Stored by ordinal, so reordering TpUtilizacaoImgType constants changes what saved rows mean.
	 * It has no accessor here, so only Hibernate reads or writes it.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpUtilizacaoImgType tpUtilizacaoImg;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public Integer getIdPessoaFisicaImagem() {
		return idPessoaFisicaImagem;
	}

	public void setIdPessoaFisicaImagem(Integer idPessoaFisicaImagem) {
		this.idPessoaFisicaImagem = idPessoaFisicaImagem;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
