/*
 * Builds the accounting registry rows that the redirection tests point to and keeps their ids in
 * public fields. The rows are written in one transaction and committed. lado renders the ids of
 * one side of a redirection as JSON members. periodo renders the period and makes sure its end
 * competência exists. Tests call nova first, then join lado and periodo fragments with ", " into a
 * form body that Gson parses.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

/**
 * The budget classification (funcional programática) of the folha's exercise in the accounting
 * registry: the unidade of ExportacaoDeTeste, função 04 / subfunção 122, programa 1, the atividades
 * 2001 "Manutenção da Secretaria" (origin) and 2002 "Folha do FUNDEB" (destination), the fontes 1
 * and 101, a natureza de despesa and a grupo de fonte padrão.
 */
public final class FuncionalProgramaticaDeTeste {

	/**
	 * Function and subfunction codes used both as part of their registry keys and as values in the
	 * JSON that lado writes.
	 */
	public static final int FUNCAO = 4;
	public static final int SUBFUNCAO = 122;

	/**
	 * Exercise year of the payroll's competência. Function, subfunction, natureza de despesa,
	 * atividades and fontes are all created for it.
	 */
	public Integer ano;
	public Integer idUnidade;
	public Integer idNaturezaDespesa;
	public Integer idPrograma;
	public Integer idAtividadeOrigem;
	public Integer idAtividadeDestino;
	public Integer idFonteOrigem;
	public Integer idFonteDestino;
	public Integer idGrupoFontePadrao;

	/**
	 * orgaoEUnidade runs before this method opens its own connection. Function and subfunction are
	 * looked up by code and exercise and inserted only when missing, so a second call in the same
	 * year reuses them. Every other row is inserted again on each call, with the next free id.
	 */
	public static FuncionalProgramaticaDeTeste nova(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		FuncionalProgramaticaDeTeste dados = new FuncionalProgramaticaDeTeste();
		dados.ano = folha.competencia.getNrAnoCompetencia();
		dados.idUnidade = ExportacaoDeTeste.orgaoEUnidade(sessao, folha).getIdUnidade();
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			Object entidade = sessao.getEntidade();
			FuncaoModel.PK funcao = DadosDeTeste.novo(FuncaoModel.PK.class, "codFuncao", FUNCAO, "exercicio", dados.ano);
			// The key is code plus exercise. Inserting without this lookup would collide when the
			// row already exists for the year.
			if (conexao.getEntityManager().find(FuncaoModel.class, funcao) == null) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(FuncaoModel.class, "pk", funcao));
			}
			SubFuncaoModel.PK subFuncao = DadosDeTeste.novo(SubFuncaoModel.PK.class, "codSubFuncao", SUBFUNCAO, "exercicio", dados.ano);
			if (conexao.getEntityManager().find(SubFuncaoModel.class, subFuncao) == null) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SubFuncaoModel.class, "pk", subFuncao));
			}
			// proximo supplies the next id of the entity, so each inserted row gets a fresh id.
			dados.idNaturezaDespesa = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55NaturezaDespesaModel.class, "idNaturezaDespesa",
					DadosDeTeste.proximo(conexao, "Scp55NaturezaDespesaModel", "idNaturezaDespesa"), "codNaturezaDespesa", "31901100", "nome",
					"Vencimentos e vantagens fixas", "exercicio", dados.ano, "entidade", entidade)).getIdNaturezaDespesa();
			dados.idPrograma = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55PpaProgramaModel.class, "idPpaPrograma",
					DadosDeTeste.proximo(conexao, "Scp55PpaProgramaModel", "idPpaPrograma"), "codPrograma", 1, "nome", "Gestão administrativa", "entidade", entidade))
					.getIdPpaPrograma();
			dados.idAtividadeOrigem = atividade(conexao, entidade, dados.ano, 1, "Manutenção da Secretaria");
			dados.idAtividadeDestino = atividade(conexao, entidade, dados.ano, 2, "Folha do FUNDEB");
			dados.idFonteOrigem = fonte(conexao, entidade, dados.ano, 1, "Recursos ordinários");
			dados.idFonteDestino = fonte(conexao, entidade, dados.ano, 101, "FUNDEB 70%");
			// The grupo de fonte padrão carries neither exercise nor entity, unlike the other
			// rows.
			dados.idGrupoFontePadrao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55TcePrGrupoFontePadraoModel.class, "idGrupoFontePadrao",
					DadosDeTeste.proximo(conexao, "Scp55TcePrGrupoFontePadraoModel", "idGrupoFontePadrao"), "nome", "Exercício corrente")).getIdGrupoFontePadrao();
			// The commit makes the rows visible to the controllers, which work on their own
			// connections.
			conexao.commitTransaction();
		}
		return dados;
	}

	/** The JSON fields of one side ("de" or "para") of a redirection: origin with atividade 2001 and fonte 1, destination with 2002 and 101. */
	public String lado(String prefixo) {
		// Any prefix other than "de" receives the destination atividade and fonte.
		boolean origem = "de".equals(prefixo);
		// Returns members only, with no braces and no trailing comma. For example, lado("de")
		// starts with "deIdUnidade": followed by the unit id, then "deCodFuncao": 4.
		return "\"" + prefixo + "IdUnidade\": " + idUnidade + ", \"" + prefixo + "CodFuncao\": " + FUNCAO + ", \"" + prefixo + "ExercicioFuncao\": " + ano + ", \"" + prefixo
				+ "CodSubFuncao\": " + SUBFUNCAO + ", \"" + prefixo + "ExercicioSubFuncao\": " + ano + ", \"" + prefixo + "IdPpaPrograma\": " + idPrograma + ", \"" + prefixo
				+ "IdProjetoAtividade\": " + (origem ? idAtividadeOrigem : idAtividadeDestino) + ", \"" + prefixo + "IdFonteRecurso\": "
				+ (origem ? idFonteOrigem : idFonteDestino) + ", \"" + prefixo + "IdGrupoFontePadrao\": " + idGrupoFontePadrao;
	}

	/**
	 * The JSON of the period from the folha's competência to the one some months later (created, as
	 * a future competência, when missing).
	 */
	public static String periodo(AuxSessionModel sessao, DadosDeTeste.Folha inicio, int mesesAteOFim) {
		// Counts months from January of the start year. For example, start month 11 plus 3 gives
		// 13, so the end is month 2 of the next year. floorMod and floorDiv keep negative offsets
		// right: month 1 minus 1 gives month 12 of the previous year.
		int meses = inicio.competencia.getNrMesCompetencia() - 1 + mesesAteOFim;
		int mesFim = Math.floorMod(meses, 12) + 1;
		int anoFim = inicio.competencia.getNrAnoCompetencia() + Math.floorDiv(meses, 12);
		try (Conexao conexao = new Conexao(sessao)) {
			CompetenciaBO competencias = new CompetenciaBO(new DaoBase(conexao, sessao));
			// A transaction is opened only when the end competência must be created. An existing
			// one is left untouched.
			if (competencias.getCompetencia(mesFim, anoFim) == null) {
				conexao.beginTransaction();
				competencias.criarCompetenciaFutura(mesFim, anoFim);
				conexao.commitTransaction();
			}
		}
		// The start is always the payroll's own competência; only the end moves.
		return "\"competenciaInicio\": {\"mes\": " + inicio.competencia.getNrMesCompetencia() + ", \"ano\": " + inicio.competencia.getNrAnoCompetencia()
				+ "}, \"competenciaFim\": {\"mes\": " + mesFim + ", \"ano\": " + anoFim + "}";
	}

	/**
	 * Inserts an atividade of tipo 2 for the exercise and entity and returns its generated id. The
	 * ordem is 1 for origin and 2 for destination.
	 */
	private static Integer atividade(Conexao conexao, Object entidade, Integer ano, int ordem, String nome) {
		return DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55ProjetoAtividadeModel.class, "idProjetoAtividade",
				DadosDeTeste.proximo(conexao, "Scp55ProjetoAtividadeModel", "idProjetoAtividade"), "nome", nome, "exercicio", ano, "tipo", 2, "ordem", ordem,
				"entidade", entidade)).getIdProjetoAtividade();
	}

	/**
	 * Inserts a fonte de recurso with the given code for the exercise and entity and returns its
	 * generated id.
	 */
	private static Integer fonte(Conexao conexao, Object entidade, Integer ano, int codigo, String nome) {
		return DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55FonteRecursoModel.class, "idFonteRecurso",
				DadosDeTeste.proximo(conexao, "Scp55FonteRecursoModel", "idFonteRecurso"), "codFonteRecurso", codigo, "nome", nome, "exercicio", ano, "entidade",
				entidade)).getIdFonteRecurso();
	}
}
