package es.model.scp55.model;

import es.brucutu.utils.TreatString;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's expense account (SCP55_CONTADESPESA) of a fiscal year: the
 * full budget classification (unit, function, subfunction, programme, project or activity, nature).
 */
@Entity
@Table(name = "SCP55_CONTADESPESA")
public class Scp55ContaDespesaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idContaDespesa;

	private Integer exercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDUNIDADE")
	private Scp55UnidadeModel unidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODFUNCAO", referencedColumnName = "CODFUNCAO"), @JoinColumn(name = "EXERCICIOFUNCAO", referencedColumnName = "EXERCICIO") })
	private FuncaoModel funcao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODSUBFUNCAO", referencedColumnName = "CODSUBFUNCAO"), @JoinColumn(name = "EXERCICIOSUBFUNCAO", referencedColumnName = "EXERCICIO") })
	private SubFuncaoModel subFuncao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPPAPROGRAMA")
	private Scp55PpaProgramaModel ppaPrograma;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel projetoAtividade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	/**
	 * The full classification: unit, function (2), subfunction (3), programme (4), then the kind
	 * and order (3) of the project or activity, dot-separated: 12.345.10.301.0001.1001.
	 */
	public String getIdentificacaoProjetoAtividade() {
		StringBuilder identificacao = new StringBuilder();
		identificacao.append(unidade == null ? "" : unidade.getIdentificacaoUnidade());
		identificacao.append(".").append(numero(funcao == null || funcao.getPk() == null ? null : funcao.getPk().getCodFuncao(), 2));
		identificacao.append(".").append(numero(subFuncao == null || subFuncao.getPk() == null ? null : subFuncao.getPk().getCodSubFuncao(), 3));
		identificacao.append(".").append(numero(ppaPrograma == null ? null : ppaPrograma.getCodPrograma(), 4));
		identificacao.append(".");
		if (projetoAtividade != null) {
			identificacao.append(projetoAtividade.getTipo() == null ? "" : projetoAtividade.getTipo().toString());
			identificacao.append(numero(projetoAtividade.getOrdem(), 3));
		}
		return identificacao.toString();
	}

	private static String numero(Integer valor, int tamanho) {
		return valor == null ? "" : TreatString.ajustaTamanhoAEsquerda(valor.toString(), tamanho, '0');
	}

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public FuncaoModel getFuncao() {
		return funcao;
	}

	public SubFuncaoModel getSubFuncao() {
		return subFuncao;
	}

	public Scp55PpaProgramaModel getPpaPrograma() {
		return ppaPrograma;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}
}
