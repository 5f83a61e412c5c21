/*
 * Maps the table that joins a resource source, a project/activity and an expense nature to a
 * Scp55CaixaModel row. It is the cash counterpart of the expense-nature bank-account mapping and
 * has no second resource-source column. Its four links are lazy and getter-only.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55CaixaModel;

/**
 * The persistent class for the SRH_FONTERECURSOPROJETOATIVIDADENATUREZADESPESACONTACAIXA database table.
 */
@Entity
@Table(name = "SRH_FONTERECURSOPROJETOATIVIDADENATUREZADESPESACONTACAIXA")
public class SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy sets this id at persist time from the largest value it has
	 * read from the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel")
	@GenericGenerator(name = "inc_SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel", strategy = "increment")
	private Integer idFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa;

	/**
	 * Each lazy link loads its row on first access, which needs an open persistence session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel projetoAtividade;

	/**
	 * Only getters exist, so JPA sets this field directly when a row is loaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	/**
	 * IDCAIXA takes the place of the bank-account and second-source columns of the bank-account
	 * variant.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCAIXA")
	private Scp55CaixaModel caixa;

	public Integer getIdFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa() {
		return idFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa;
	}

	public void setIdFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa(Integer idFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa) {
		this.idFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa = idFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public Scp55CaixaModel getCaixa() {
		return caixa;
	}
}
