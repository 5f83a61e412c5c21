/*
 * Copies one function (CBO) record into a detached value: its id, the owning matricula's id, its
 * period and its description. The base date and the salary level come from the caller, not from
 * the record. Equality and hash code use only the record id. Two instances built from the same
 * record with different base dates or levels therefore count as one in a set or as a map key.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;

import java.util.Date;
import java.util.Objects;

/**
 * Função (CBO) de uma matrícula com nível de comissão/função gratificada, vigente na data base.
 */
public class PessoaPublicaFuncaoCboVO {

	private Integer idPessoaPublicaCbo;
	private Integer idPessoaPublica;
	private Date dataInicio;
	private Date dataFim;
	private String descricaoFuncao;
	private Date dataBase;
	private SrhNivelSalarialModel nivelSalarial;

	public PessoaPublicaFuncaoCboVO(SrhPessoaPublicaCboModel funcao, Date dataBase, SrhNivelSalarialModel nivelSalarial) {
		this.idPessoaPublicaCbo = funcao.getIdPessoaPublicaCbo();
		this.idPessoaPublica = funcao.getPessoaPublica() == null ? null : funcao.getPessoaPublica().getIdPessoaPublica();
		this.dataInicio = funcao.getDataInicio();
		this.dataFim = funcao.getDataFim();
		this.descricaoFuncao = funcao.getDescricaoFuncao();
		this.dataBase = dataBase;
		this.nivelSalarial = nivelSalarial;
	}

	public Integer getIdPessoaPublicaCbo() {
		return idPessoaPublicaCbo;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public String getDescricaoFuncao() {
		return descricaoFuncao;
	}

	public Date getDataBase() {
		return dataBase;
	}

	public SrhNivelSalarialModel getNivelSalarial() {
		return nivelSalarial;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PessoaPublicaFuncaoCboVO)) {
			return false;
		}
		// Only idPessoaPublicaCbo is compared, so dates, description and level never affect
		// equality. Two instances whose ids are both null are equal, because Objects.equals(null,
		// null) is true.
		return Objects.equals(idPessoaPublicaCbo, ((PessoaPublicaFuncaoCboVO) obj).idPessoaPublicaCbo);
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing the id alone, so equal instances always share a hash. A null
		// id hashes to 0.
		return Objects.hashCode(idPessoaPublicaCbo);
	}
}
